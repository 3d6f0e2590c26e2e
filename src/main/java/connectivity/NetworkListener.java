package connectivity;

/**
 * Told when the network connection changes; the status says which network is in use.
 */
public interface NetworkListener {
    void onNetworkChanged(int networkStatus);
}
