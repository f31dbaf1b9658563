package unnamed;

/**
 * Posted when the wallet screen is left.
 */
public class PurseClosedEvent {
}
