/*
 * Tests IxroRixListRepository against the StubBackend's boards data, running its suspend functions
 * synchronously through runBlocking. One test pages three works two at a time, and one passes a
 * single-choice style filter. The third edits the backend's first board in place to check the
 * summary when a board has fewer filters, and the result when no board exists. That edit is undone
 * in a finally block, so other tests in the same runner still see the original boards.
 */
package app.ixrorix;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.api.Input;
import com.torlanix.StubBackendRunner;
import com.torlanix.graphql.api.type.PagingInput;
import com.torlanix.graphql.api.type.WorkFilterInput;
import com.torlanix.graphql.api.type.WorkFilterType;
import com.torlanix.stub.StubBackend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ixrorix.model.IxroRixListResult;
import app.ixrorix.model.IxroRixWorkItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The IxroRix list comes from the stand-in's boards; a filter and the paging reach the query. */
@RunWith(StubBackendRunner.class)
public class IxroRixListRepositoryTest {

    /**
     * Bridges the repository's Kotlin suspend function to a blocking JUnit call. runBlocking with
     * an empty context runs the lambda on the calling thread, and the lambda passes runBlocking's
     * continuation through as the suspend function's last parameter.
     */
    private static IxroRixListResult list(IxroRixListRepository repository, PagingInput paging,
            List<WorkFilterInput> filters) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getIxroRixList(paging, filters, continuation));
    }

    @Test
    public void listsTheBoardsWorksPageByPage() throws Exception {
        IxroRixListRepository repository = new IxroRixListRepository();

        // The first page is capped at 2 items and starts at 0, so it yields w1 and w2. The paging
        // block still reports the total of 3 works, not the page length.
        IxroRixListResult first = list(repository, new PagingInput(Input.optional(2), 0), Collections.emptyList());
        assertEquals(2, first.getList().size());
        assertEquals("w1", first.getList().get(0).getWorkId());
        assertEquals(Integer.valueOf(3), first.getPaging().getTotalLength());

        // Starting at 2 with the same cap of 2 leaves only the third of three works, so a short
        // last page of one item is expected.
        IxroRixListResult second = list(repository, new PagingInput(Input.optional(2), 2), Collections.emptyList());
        assertEquals(1, second.getList().size());
        IxroRixWorkItem work = second.getList().get(0);
        assertEquals("w3", work.getWorkId());
        assertEquals("Summer look", work.getPrimaryTitle());
        assertEquals("170 cm", work.getCollageInfo());
    }

    @Test
    public void aFilterNarrowsTheWorks() throws Exception {
        // A SINGLE-type filter on the key style with the one value formal. The page cap of 10 is
        // above the 3 works, so only the filter can shrink the list to w2.
        WorkFilterInput formal = new WorkFilterInput("style", Collections.singletonList("formal"), WorkFilterType.SINGLE);

        IxroRixListResult result = list(new IxroRixListRepository(), new PagingInput(Input.optional(10), 0),
                Collections.singletonList(formal));

        assertEquals(1, result.getList().size());
        assertEquals("w2", result.getList().get(0).getWorkId());
        assertEquals("Staff Ben", result.getList().get(0).getSecondaryTitle());
    }

    @Test
    public void aBoardWithFewerFiltersOrNoBoardGivesEmptyParts() throws Exception {
        // This is the StubBackend's live list, so the edits below are seen by the repository's
        // next query until the finally block restores them.
        List<Map<String, Object>> boards = StubBackend.get().data.list("boards");
        Map<String, Object> board = boards.get(0);
        Object filters = board.get("filters");
        // Leaves the first board with only its first filter. The category summary still reads that
        // filter's first option, while the tag part falls back to an empty string and an empty
        // list.
        board.put("filters", Collections.singletonList(((List<?>) filters).get(0)));
        // The copy is taken before the list is cleared, because clear on the live list would
        // otherwise lose the boards the finally block puts back.
        List<Map<String, Object>> saved = new ArrayList<>(boards);
        try {
            IxroRixListResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    new IxroRixListRepository().getIxroRixListWithFilter(new PagingInput(Input.optional(10), 0), continuation));
            assertEquals(3, result.getList().size());
            assertEquals("All styles", result.getSummary().getCategoryData());
            assertEquals("", result.getSummary().getTagData());
            assertEquals(Collections.emptyList(), result.getSummary().getTagList());

            // With no boards at all, the repository returns a result equal, by equals, to a
            // default-constructed IxroRixListResult.
            boards.clear();
            assertEquals(new IxroRixListResult(), list(new IxroRixListRepository(), new PagingInput(Input.optional(10), 0),
                    Collections.emptyList()));
        } finally {
            boards.clear();
            boards.addAll(saved);
            board.put("filters", filters);
        }
    }
}
