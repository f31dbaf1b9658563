package unnamed;

import com.google.gson.Gson;

/**
 * JSON text to objects, by field name.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
