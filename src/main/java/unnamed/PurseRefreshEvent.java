package unnamed;

/**
 * Posted when the wallet's money changed: the wallet and bond screens reload.
 */
public class PurseRefreshEvent {
}
