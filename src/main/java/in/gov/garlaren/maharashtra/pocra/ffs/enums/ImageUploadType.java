/*
 * Ties each image upload kind to a fixed lowercase string key returned by id(). The key does not
 * always follow the constant name: TECHNOLOGY returns "technology_demonstrated". So the key has to
 * come from id() rather than from name().toLowerCase().
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum ImageUploadType {
    ATTENDANCE {
        @Override
        public String id() {
            return "attendance";
        }
    },
    ATTENDANCE_LIST {
        @Override
        public String id() {
            return "attendance_list";
        }
    },
    ATTENDANCE_SNACKS {
        @Override
        public String id() {
            return "attendance_snacks";
        }
    },
    OBSERVATION {
        @Override
        public String id() {
            return "observation";
        }
    },
    TECHNOLOGY {
        @Override
        public String id() {
            return "technology_demonstrated";
        }
    },
    SOIL_TEST_REPORT {
        @Override
        public String id() {
            return "soil_test_report";
        }
    };


    /**
     * Abstract, so every constant has to supply its own key string.
     */
    public abstract String id();
}
