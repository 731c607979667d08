/*
 * Runs StyleCollectionRepository against an in-memory Room database. Two style json imports are
 * made, and observeStyleGroups is read until the item total matches what each import should leave.
 * The second import lists fewer items, so the test checks that unlisted rows are removed from both
 * the grouped flow and the dao.
 */
package com.elrino.beauty_full.common.fitting

import androidx.room.Room
import app.beauty.repo.StyleCollectionRepository
import com.elrino.beauty_full.common.fitting.data.local.database.FittingStyleDatabase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The fitting style store: the style json imported into Room's `style_items`, read back grouped by category. */
@RunWith(RobolectricTestRunner::class)
class FittingStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds two categories: Tops with the given items, plus a fixed Dresses group with one item,
     * so the total is the number of items passed plus 1.
     */
    private fun json(vararg items: String) =
        """{"styles":[{"category":"Tops","id":"tops","items":[${items.joinToString(",")}]},
           {"category":"Dresses","id":"dresses","items":[{"name":"Long","thumbnail":"t/long","clothtype":"full_body"}]}]}"""

    @Test
    fun importsTheStylesAndDropsTheOnesNoLongerListed() = runBlocking {
        // Its own database: the process-wide one also takes the served styles that other tests' starts import.
        val dao = Room.inMemoryDatabaseBuilder(app, FittingStyleDatabase::class.java).build().getFittingStyleDao()
        // The repository gets its own IO scope, so the flow below may emit stale lists first; each
        // read waits for the expected total instead of taking the first emission.
        val repository = StyleCollectionRepository(dao, Gson(), CoroutineScope(Dispatchers.IO), app)
        val red = """{"name":"Red","thumbnail":"t/red","clothtype":"upper_body"}"""
        repository.importJson(json(red, """{"name":"Blue","thumbnail":"t/blue","clothtype":"upper_body"}"""))
        // Waits for 3 items (2 Tops plus 1 Dresses), failing after 10 seconds if no such emission
        // comes.
        val groups = withTimeout(10_000) { repository.observeStyleGroups().first { it.sumOf { g -> g.items.size } == 3 } }
        assertEquals(listOf("Tops", "Dresses"), groups.map { it.categoryName })
        assertEquals(listOf("Red", "Blue"), groups[0].items.map { it.name })

        repository.importJson(json(red))
        // After importing only Red, the total must fall to 2: Red plus Long, so Blue has been
        // deleted.
        val after = withTimeout(10_000) { repository.observeStyleGroups().first { it.sumOf { g -> g.items.size } == 2 } }
        assertEquals(listOf("Red", "Long"), after.flatMap { it.items }.map { it.name })
        // Reads the dao directly to check that the stored thumbnail paths match the json, in the
        // same order as the flow.
        assertEquals(listOf("t/red", "t/long"), dao.getAll().map { it.thumbnailUrl })
    }
}
