package sdk.init

import alledor.generate.viewmodel.GenerateViewModel
import alledor.generate.viewmodel.LoadState
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testing.Host

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtJobTest {
    @Test
    fun opensWithAStyleAndPaintsThePhotoInIt() {
        val app = RuntimeEnvironment.getApplication()
        Host.start(app)
        val photo = Host.photo(app.cacheDir)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        VslArt.sdk.open(screen, photo.absolutePath, true, "cat", "oil")

        val state = ViewModelProvider(screen)[GenerateViewModel::class.java].uiStateFlow
        Host.waitFor { state.value.status is LoadState.Success }
        val result = BitmapFactory.decodeFile(state.value.displayImagePath)
        // The grey ground comes back tinted in the style's colour.
        assertNotEquals(Color.rgb(128, 128, 128), result.getPixel(5, 5))
    }
}
