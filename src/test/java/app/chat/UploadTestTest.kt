/*
 * Tests UploadTest for group 0 against a stored progress id. Messages arrive one at a time, and a
 * group reopens with every message up to where they stopped. A claimed red packet stays opened
 * when the group reopens. Both context holders are set before each test, and await() polls because
 * values arrive asynchronously.
 */
package app.chat

import app.permission.AppContextHolder
import app.prefs.PrefsHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider.ContextHolder

@RunWith(RobolectricTestRunner::class)
class UploadTestTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun holdContext() {
        AppContextHolder.setContext(app)
        ContextHolder.getInstance().setContext(app)
    }

    /**
     * Returns the first non-null value read within 30 seconds, checking every 20 ms, and throws an
     * AssertionError after that.
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theGroupsMessagesComeOneByOneAndTheGroupReopensWhereTheyStopped() {
        // Progress for group 0 is stored under PROGRESS_KEY plus the group index. Starting at
        // FIRST_MESSAGE_ID leaves only message 1 in the list at first.
        PrefsHolder.getInstance().putInt(UploadTest.PROGRESS_KEY + 0, UploadTest.FIRST_MESSAGE_ID)
        val first = UploadTest(app)
        first.loadMessages(0, "")
        assertEquals(listOf(1), await { first.groupListFlow.value }.map { it.id })

        val seen = mutableListOf<Int>()
        // Records each new id as messageFlow moves on, and stops once it reaches message 7.
        await {
            first.messageFlow.value?.id?.let { if (seen.lastOrNull() != it) seen.add(it) }
            seen.lastOrNull()?.takeIf { it == 7 }
        }
        // Each message follows the one before it through its `next` column.
        assertEquals(seen.sorted(), seen)

        val again = UploadTest(app)
        again.loadMessages(0, "")
        // A second model reads the progress the first one left, so all seven messages show at
        // once.
        assertEquals((1..7).toList(), await { again.groupListFlow.value }.map { it.id })
    }

    @Test
    fun aClaimedRedPacketIsStoredAsOpenedAndStaysSoWhenTheGroupReopens() {
        PrefsHolder.getInstance().putInt(UploadTest.PROGRESS_KEY + 0, 5)
        val model = UploadTest(app)
        // Claiming message 4 at list position 3 emits that position with TYPE_OPENED on
        // scrollFlow.
        model.claimReward(4, 3)
        assertEquals(3 to UploadTest.TYPE_OPENED, await { model.scrollFlow.value })

        val again = UploadTest(app)
        again.loadMessages(0, "")
        val types = await { again.groupListFlow.value }.associate { it.id to it.type }
        assertEquals(UploadTest.TYPE_OPENED, types[4])
        // Only that message changes.
        assertEquals(1, types[5])
    }
}
