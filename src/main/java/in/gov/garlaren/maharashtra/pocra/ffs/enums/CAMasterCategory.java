/*
 * Gives each category constant a fixed integer id through a per-constant override of id(), running
 * 1 to 6 in declaration order. Here id() equals ordinal() plus one, but only because of the
 * current order of the constants.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum CAMasterCategory {
    GRAM_PANCHAYAT {
        @Override
        public int id() {
            return 1;
        }
    },
    AG_SUPERVISOR {
        @Override
        public int id() {
            return 2;
        }
    },
    AG_ASST {
        @Override
        public int id() {
            return 3;
        }
    },
    INDIVIDUAL {
        @Override
        public int id() {
            return 4;
        }
    },
    SELF_HELP_GROUP {
        @Override
        public int id() {
            return 5;
        }
    },
    VCRMC {
        @Override
        public int id() {
            return 6;
        }
    };
    /**
     * Abstract, so every constant must supply its own id.
     */
    public abstract int id();
}
