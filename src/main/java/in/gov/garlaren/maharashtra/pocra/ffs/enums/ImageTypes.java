/*
 * Lists the kinds of photo the app captures, each returning its own lowercase tag from id(). Every
 * constant overrides the abstract method, so a new constant without an id() body does not compile.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

/**
 * What a photo shows. id() is the prefix of the photo's file name.
 */
public enum ImageTypes {
    ATTENDANCE {
        @Override
        public String id() {
            return "attendance";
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
            return "technology";
        }
    },
    SOIL_TEST_REPORT {
        @Override
        public String id() {
            return "soil_test_report";
        }
    },
    VISIT {
        @Override
        public String id() {
            return "visit";
        }
    };

    public abstract String id();
}
