package in.gov.garlaren.maharashtra.pocra.ffs;

import static org.junit.Assert.assertEquals;

import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appResourcesAndRoleIdsLoad() {
        assertEquals("FFS", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertEquals(10, AppRole.FF.id());
    }
}
