/*
 * Maps each role constant to a fixed integer id through a per-constant override of the abstract
 * id(). The ids are not contiguous: they run 3 through 11, then jump to 22, 30 and 33. So id() and
 * ordinal() differ, and neither can stand in for the other; for example, PMU has ordinal 0 but id
 * 3.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum AppRole {
    PMU {
        public int id() {
            return 3;
        }
    },
    PD_ATMA {
        public int id() {
            return 4;
        }
    },
    DSAO {
        public int id() {
            return 5;
        }
    },
    SDAO {
        public int id() {
            return 6;
        }
    },
    KVK {
        public int id() {
            return 7;
        }
    },
    CA {
        public int id() {
            return 8;
        }
    },
    AG_ASST {
        public int id() {
            return 9;
        }
    },
    FF {
        public int id() {
            return 10;
        }
    },
    FARMER {
        public int id() {
            return 11;
        }
    },
    AO_SDAO {
        public int id() {
            return 22;
        }
    },
    COORD {
        public int id() {
            return 30;
        }
    },
    CAO {
        public int id() {
            return 33;
        }
    };

    /**
     * Abstract, so every constant has to supply its own body, and a new constant without one fails
     * to compile.
     */
    public abstract int id();
}
