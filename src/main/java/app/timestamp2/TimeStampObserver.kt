/*
 * Each time the observed lifecycle resumes, this starts a coroutine that asks the repository to
 * fetch the timestamp from the server.
 */
package app.timestamp2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimeStampObserver(
    private val applicationScope: CoroutineScope,
    private val aiServiceRepository: TimeStampRepository,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The coroutine is launched in the injected scope instead of the owner's, so onResume
        // returns at once. The fetch result is not used here.
        applicationScope.launch {
            aiServiceRepository.getTimeStampFromServer()
        }
    }
}
