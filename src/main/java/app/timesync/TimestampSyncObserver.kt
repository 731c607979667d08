/*
 * Every lifecycle resume starts a new fetch whose result becomes the SDK's serverTime. The
 * coroutine runs in the injected scope rather than the owner's, so a pause does not stop it, and
 * repeated resumes can start several overlapping fetches.
 */
package app.timesync

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.integrity2.AigenerateSdk
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository

class TimestampSyncObserver(
    private val applicationScope: CoroutineScope,
    private val aiServiceRepository: TimeStampRepository
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // 애플리케이션 스코프에서 서버 시각을 비동기로 조회
        applicationScope.launch {
            val result = aiServiceRepository.getTimeStampFromServer()
            result.onSuccess { timestamp ->
                // 조회에 성공한 경우에만 반영
                AigenerateSdk.serverTime = timestamp
            }
        }
    }
}
