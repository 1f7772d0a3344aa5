/*
 * Maps the three seasons to ids 1, 2 and 3 through per-constant overrides of the abstract id().
 * Those ids match declaration order.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum Season {
    KHARIF {
        @Override
        public int id() {
            return 1;
        }
    },
    RABI {
        @Override
        public int id() {
            return 2;
        }
    },
    ANNUAL {
        @Override
        public int id() {
            return 3;
        }
    };

    public abstract int id();
}
