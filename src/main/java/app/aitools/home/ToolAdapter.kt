/*
 * Fills a RecyclerView with tool cards from the list given to setTools, binding icon, labels, an
 * optional badge preview and a hot tag, and passing clicks to onClick. Holders created for any
 * view type other than 1 attach listeners to the one shared ValueAnimator and start it, and those
 * listeners drive each holder's SliderView. When both slider images exist, bind launches a
 * coroutine on the adapter's main scope that loads both bitmaps through Glide and hands them to
 * the slider. Detaching from the RecyclerView cancels both the scope and the animator.
 */
package app.aitools.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SliderItemBinding
import com.bumptech.glide.RequestManager
import com.main.coreai.widget.SliderView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ToolAdapter(
    private val glide: RequestManager,
    private val onClick: (ToolItem) -> Unit
) : RecyclerView.Adapter<ToolAdapter.ToolViewHolder>(), CoroutineScope by MainScope() {

    private val tools = mutableListOf<ToolItem>()

    /**
     * Shared by every holder, which all register on it. Frames report animatedFraction from 0 to 1
     * and animatedValue from 0 to 100, so halfway through a 5000 ms cycle the slider gets 0.5 and
     * 50f.
     */
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)

    override fun getItemCount(): Int = tools.size
    /**
     * featureType serves as the view type, so onCreateViewHolder can skip the animation for type 1
     * cards.
     */
    override fun getItemViewType(position: Int): Int = tools[position].featureType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val binding = SliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ToolViewHolder(binding)
        if (viewType != 1){
            holder.startAnimation()
        }
        return holder

    }

    fun setTools(aiTools: List<ToolItem>) {
        tools.clear()
        // The items are copied into the adapter's own list, so later changes to aiTools do not
        // show here.
        tools.addAll(aiTools)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.bind(tools[position])
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Once the scope is cancelled, awaiting the cancelled loads throws, so setBitmaps is not
        // reached for a detached list.
        cancel() // Cancels scope when detach
        animator.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }
    inner class ToolViewHolder(private val binding: SliderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tool: ToolItem) {
            binding.icon.setImageResource(tool.iconRes)
            binding.labelOne.setText(tool.titleRes)
            binding.labelTwo.setText(tool.descRes)

            if (tool.featureType == 1){
                binding.imgPreview.visibility = View.VISIBLE
                // A null badgeRes leaves whatever image the recycled view already showed.
                tool.badgeRes?.let {
                    binding.imgPreview.setImageResource(it)
                }
            }else{
                // INVISIBLE keeps the preview's space in the layout, while GONE on txtHot below
                // removes it.
                binding.imgPreview.visibility = View.INVISIBLE
            }


            if (tool.imageRes != null && tool.secondaryImageRes != null) {
                startSliderLoad(tool.imageRes, tool.secondaryImageRes, binding.sliderPreview)
            }
            binding.txtHot.visibility = if (tool.isVisible) View.VISIBLE else View.GONE
            binding.root.setOnClickListener { onClick(tool) }
        }

        /**
         * Every call adds another update listener and start listener to the shared animator, then
         * start() runs it from the beginning, which fires onAnimationStart and resets the sliders.
         */
        fun startAnimation() {
            animator.duration = 5000
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART
            animator.addUpdateListener {
                val progress = it.animatedFraction
                val value = it.animatedValue as Float
                binding.sliderPreview.updateForSlide(progress, value)
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    binding.sliderPreview.reset()
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            animator.start()
        }
    }

    private fun startSliderLoad(firstRes: Int, secondRes: Int, photoSlider: SliderView) {
        // The empty handler drops load failures, leaving the slider as it was instead of crashing.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            // Both loads start before either is awaited, so they run side by side at the slider's
            // size at bind time.
            val great = async { loadBitmap(firstRes, photoSlider.width, photoSlider.height) }
            val afterGreat = async { loadBitmap(secondRes, photoSlider.width, photoSlider.height) }
            val greatBitmap = great.await()
            // The second resource's bitmap goes first in setBitmaps.
            photoSlider.setBitmaps(
                afterGreat.await(),
                greatBitmap
            )
        }
    }

    /**
     * Suspends until BitmapResumeTarget resumes it; the image is center-cropped to width by height
     * and the transformed result is cached on disk.
     */
    private suspend fun loadBitmap(res: Int, width: Int, height: Int): Bitmap =
        suspendCoroutine { continuation ->
            glide.asBitmap().load(res).override(width, height).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(BitmapResumeTarget(continuation))
        }

    class BitmapResumeTarget(private val continuation: Continuation<Bitmap>) :
        CustomTarget<Bitmap>() {
        // Glide begins a failed request again when the screen restarts; only the first result resumes.
        private var resumed = false

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (resumed) return
            resumed = true
            continuation.resume(resource)
        }

        /**
         * Clearing a request does not resume the continuation.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        /**
         * Failure surfaces as an exception from await in startSliderLoad, where the empty handler
         * absorbs it.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (resumed) return
            resumed = true
            continuation.resumeWithException(IllegalStateException("Bitmap load failed"))
        }
    }

}
