/*
 * Fetches a work's detail through JalriRelRepo's suspend getJalriRel, blocking with runBlocking.
 * It checks the fields read from the StubBackend for work w2, and a null detail for an unknown
 * work id.
 */
package app.jalrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torlanix.StubBackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.data.datamodel.ixroRixAPIModel.JalriRel;
import app.data.datamodel.ixroRixAPIModel.JalriRelResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** A work of the list opens as its detail, read from the stand-in by work id. */
@RunWith(StubBackendRunner.class)
public class JalriRelRepoTest {

    /**
     * Hands runBlocking's continuation to the suspend function as its last argument.
     */
    private static JalriRelResult fetch(JalriRelRepo repo, String workId, String primaryId) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repo.getJalriRel(workId, primaryId, continuation));
    }

    @Test
    public void workDetailShowsBrandStaffAndHeight() throws Exception {
        JalriRel detail = fetch(new JalriRelRepo(), "w2", "p2").getDetail();

        assertEquals("Office look", detail.getBrandName());
        assertEquals("Staff Ben", detail.getStaffName());
        assertEquals("178 cm", detail.getStaffHeight());
    }

    @Test
    public void unknownWorkHasNoDetail() throws Exception {
        // An unknown work id yields a result whose detail is null, not a thrown error.
        assertNull(fetch(new JalriRelRepo(), "no-such-work", "p0").getDetail());
    }
}
