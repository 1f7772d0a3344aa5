package in.gov.garlaren.maharashtra.pocra.ffs.enums;

/**
 * SSO roles allowed for the app
 */
public enum SSORole {

    PMU {
        @Override
        public String role() {
            return "Pmu";
        }
    };

    /**
     * Returns the exact mixed-case text, for example "Pmu" for PMU, which is not the same as
     * name().
     */
    public abstract String role();

}
