package in.gov.garlaren.maharashtra.pocra.ffs.api;

/**
 * The client secret that the SSO requests carry in their "secret" field.
 */
public enum APIKeys {
    SSO_PROD("ffs-mobile-app");

    private final String key;

    APIKeys(String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }
}
