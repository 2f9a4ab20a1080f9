/*
 * Draws a round, oval or rectangular gradient button with a progress ring and a centered bitmap,
 * and turns press length into click, long-click and long-click-cancel callbacks. A DOWN event
 * posts a runnable 500 ms later, which moves viewStatus and starts one of three one-second
 * animators that run progress from 0 to 100. Each animator frame reports the new progress to the
 * progress listener and redraws. On UP, the press length decides whether that run is rolled back,
 * kept or treated as a single click. viewStatus holds values from both the VIEW_STATUS_ and the
 * STATUS_ constant sets, and the long-press and rollback branches compare against both.
 */
package com.landalor.surveying.ui.progress

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.blankj.utilcode.util.SizeUtils
import com.landalor.surveying.R

class ProgressView : View {
    companion object {
        /**
         * Picks which branch of drawBg renders the background; only SHAPE_ROUND also draws the
         * progress ring.
         */
        const val SHAPE_ROUND = 0
        const val SHAPE_OVAL = 1
        const val SHAPE_RECTANGLE = 2
        const val SHAPE_SQUARE = 3

        const val FULL_PROGRESS = 100

        /**
         * The VIEW_STATUS_ values share numbers with the STATUS_ values below, so 1 and 2 mean
         * either set depending on who wrote them.
         */
        const val VIEW_STATUS_DEFAULT = 0
        const val VIEW_STATUS_RUNNING = 1
        const val VIEW_STATUS_COMPLETE = 2

        const val STATUS_START = 0
        const val STATUS_PAUSE = 1
        const val STATUS_STOP = 2
        const val STATUS_RESUME = 3
        const val STATUS_PAUSE_TO_START = 4
        const val STATUS_STOP_TO_START = 5
    }

    /**
     * Starts at 0. Animator end frames write 4 or 5 here, which match no case in the long-press
     * runnable, so a later long press then only notifies the listener.
     */
    private var viewStatus = VIEW_STATUS_DEFAULT

    private var onProgressListener: ProgressView.OnProgressListener? = null
    private var onViewLongClick: ProgressView.OnViewLongClick? = null
    private var onViewOnceClick: ProgressView.OnViewOnceClick? = null
    private var onViewLongClickCancel: ProgressView.OnViewLongClickCancel? = null
    private var mLongPressRunnable: Runnable? = null
    private var mLastMotionX: Int = 0
    private var mLastMotionY: Int = 0


    private var isMoved: Boolean = false
    private var valueAnimator: ValueAnimator? = null
    private var pauseAnimator: ValueAnimator? = null
    /**
     * Last fraction from whichever animator ran most recently. A frame at fraction 1 flags the end
     * of a restart or pause run.
     */
    private var mFloatPos: Float = 0.toFloat()
    /**
     * Wall-clock milliseconds; UP subtracts this from lastUpTime to classify the press.
     */
    private var lastDownTime: Long = 0

    private var lastUpTime: Long = 0
    private var isLongClickCancel: Boolean = false

    private val TOUCH_SLOP = 20

    private var bgPaint: Paint = Paint()
    private var progressPaint = Paint()
    var progress: Int = 0
        private set

    private var bgStartColor: Int = 0
    private var bgEndColor: Int = 0
    private var defaultShape: Int = 0
    private var defaultBgColor: Int = 0
    private var centerImage: Bitmap? = null

    private var topTextBgImage: Bitmap? = null
    private var firstColor = Color.BLUE
    private var progressBgColor = Color.parseColor("#5bdfcf")
    /**
     * Inset in pixels between the view edge and the progress ring, 5 dp by default.
     */
    private var progressOutOfEdge = SizeUtils.dp2px(5f)
    private var topTextString: String? = ""
    private var topTextSize = 12

    /**
     * Reused by getMaxHeight so that measuring the top text does not allocate a new Rect on each
     * measure pass.
     */
    private var measureRect = Rect()

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(attrs, defStyle)
    }

    /**
     * Called by every constructor. It builds the long-press runnable, then reads the XML
     * attributes, falling back to the current field values, and sets up the ring paint last.
     */
    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        initProgressRunnable()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyle, 0)
        bgStartColor = typedArray.getColor(R.styleable.ProgressView_bgStartColor, defaultBgColor)
        bgEndColor = typedArray.getColor(R.styleable.ProgressView_bgEndColor, defaultBgColor)
        defaultShape = typedArray.getColor(R.styleable.ProgressView_viewShape, defaultShape)
        firstColor = typedArray.getColor(R.styleable.ProgressView_firstColor, firstColor)
        progressBgColor = typedArray.getColor(R.styleable.ProgressView_progressBgColor, progressBgColor)
        progressOutOfEdge = typedArray.getColor(R.styleable.ProgressView_progressOutOfEdge, progressOutOfEdge)
        progress = typedArray.getInteger(R.styleable.ProgressView_progress, 0)
        // A resource id of -1 means the attribute is absent, so no bitmap is decoded and
        // drawCenterImage draws nothing.
        val centerImageId = typedArray.getResourceId(R.styleable.ProgressView_centerImage, -1)
        if (centerImageId != -1) {
            centerImage = BitmapFactory.decodeResource(resources, centerImageId)
        }
        topTextString = typedArray.getString(R.styleable.ProgressView_topTextString)
        topTextSize = typedArray.getInteger(R.styleable.ProgressView_topTextSize, 12)

        val topTextBgId = typedArray.getResourceId(R.styleable.ProgressView_topTextBgImage, -1)
        if (topTextBgId != -1) {
            topTextBgImage = BitmapFactory.decodeResource(resources, topTextBgId)
        }
        // The TypedArray has to be recycled after its last read; no attribute can be read after
        // this line.
        typedArray.recycle()

        initPaint()
    }

    /**
     * Rebuilt on DOWN whenever UP has nulled it, so each press posts its own instance.
     */
    private fun initProgressRunnable() {
        mLongPressRunnable = Runnable {
            // This runs only when a long-click listener is set, and the listener is notified
            // after the status transition below.
            if (onViewLongClick != null) {
                // Default starts a progress run, running triggers the pause run, and complete goes
                // back to default, which also starts a run. Any other status, such as 4 or 5,
                // falls through with no transition.
                when(getViewStatus()) {
                    VIEW_STATUS_DEFAULT -> {
                        setViewStatus(VIEW_STATUS_RUNNING)
                    }

                    VIEW_STATUS_RUNNING -> {
                        resumeViewStatus()
                    }

                    VIEW_STATUS_COMPLETE -> {
                        setViewStatus(VIEW_STATUS_DEFAULT)
                    }
                }
                onViewLongClick?.onViewLongClick(this@ProgressView)
            }
        }
    }

    /**
     * Running a second time starts the pause animator rather than stopping the first run; that
     * animator's end frame sets status 4.
     */
    private fun resumeViewStatus() {
        pauseAnim()
    }

    /**
     * Stores the status before starting the animation, so the rollback on UP sees the new value.
     */
    private fun setViewStatus(status: Int) {
        viewStatus = status
        when(status) {
            VIEW_STATUS_DEFAULT -> {
                startAnim()
            }
            VIEW_STATUS_RUNNING -> {
                startAnim()
            }
            VIEW_STATUS_COMPLETE -> {
                restartAnim()
            }
        }
    }

    /**
     * Unlike the other two runs, this animator is not kept in a field, so a cancel on UP cannot
     * stop it.
     */
    private fun restartAnim() {
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 1000
        anim.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        anim.addUpdateListener {
            mFloatPos = it.animatedValue as Float
            // Maps the fraction to a whole percentage by truncation; for example, 0.456 gives 45,
            // and only the final frame reaches 100.
            progress = (mFloatPos * FULL_PROGRESS).toInt()
            val posLocal = progress
            // Only the last frame has a fraction of exactly 1f, so the status changes once, at the
            // end of the run.
            if (mFloatPos == 1f) {
                viewStatus = STATUS_STOP_TO_START
            }
            onProgressListener?.onProgress(posLocal, this)
            invalidate()
        }
        anim.start()
    }

    /**
     * Stored in pauseAnimator so that a 401 to 899 ms release can cancel it.
     */
    private fun pauseAnim() {
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 1000
        anim.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        anim.addUpdateListener {
            mFloatPos = it.animatedValue as Float
            progress = (mFloatPos * FULL_PROGRESS).toInt()
            val posLocal = progress
            if (mFloatPos == 1f) {
                viewStatus = STATUS_PAUSE_TO_START
            }
            onProgressListener?.onProgress(posLocal, this)
            invalidate()
        }
        pauseAnimator = anim
        anim.start()
    }

    /**
     * Replaces any earlier valueAnimator without cancelling it, so only the newest run can be
     * cancelled on UP.
     */
    private fun startAnim() {
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator!!.duration = 1000
        valueAnimator!!.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        valueAnimator!!.addUpdateListener {
            mFloatPos = it.animatedValue as Float
            progress = (mFloatPos * FULL_PROGRESS).toInt()
            val posLocal = progress
            onProgressListener?.onProgress(posLocal, this)
            invalidate()
        }
        valueAnimator?.start()
    }

    /**
     * Sets the status with no animation, unlike setViewStatus, and only redraws.
     */
    fun setViewStatusOnly(status: Int) {
        viewStatus = status
        invalidate()
    }

    fun getViewStatus(): Int {
        return viewStatus
    }

    private fun initPaint() {
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = SizeUtils.dp2px(2f).toFloat()
        progressPaint.color = progressBgColor
    }

    /**
     * Size comes from super.onMeasure alone. getMaxHeight only refreshes measureRect and replaces
     * a null top text with an empty string.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getMaxHeight()
    }

    private fun getMaxWidth(): Int {
        return 0
    }

    private fun getMaxHeight(): Int {
        val paint = Paint()
        // A missing topTextString attribute yields null from the TypedArray, which is stored back
        // as an empty string here.
        if (topTextString == null) {
            topTextString = ""
        }
        paint.textSize = topTextSize.toFloat()
        val text = topTextString!!
        paint.getTextBounds(text, 0, text.length, measureRect)

        val width = measureRect.width()
        val height = measureRect.height()
        return 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //画圆形
        drawBg(canvas)

        //画中心start按钮
        drawCenterImage(canvas)
    }

    /**
     * Handles the gesture here without calling super, so onTouchEvent and any standard click
     * listener on this view never receive events. Every event is reported as consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val x = ev!!.x.toInt()
        val y = ev.y.toInt()

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                mLastMotionX = x
                mLastMotionY = y
                isMoved = false
                // UP nulls the runnable, so DOWN has to rebuild it before posting.
                if (mLongPressRunnable == null) {
                    initProgressRunnable()
                }
                ViewConfiguration.getLongPressTimeout()
                // The fixed 500 ms delay, not the system long-press timeout, decides when the
                // long-press transition fires. MOVE and CANCEL leave it posted.
                postDelayed(mLongPressRunnable, 500)
            }

            MotionEvent.ACTION_UP -> {
                // Removing the pending runnable means a short press never reaches the long-press
                // transition. Nulling it makes the next DOWN build a fresh one. The animators kept
                // by startAnim and pauseAnim are cancelled on rollback below, and the one from
                // restartAnim keeps running.
                removeCallbacks(mLongPressRunnable)
                mLongPressRunnable = null
                // Worked case: DOWN at 1000 and UP at 1650 gives 650 ms, which takes the cancel
                // branch; 950 ms keeps the run, and 300 ms is a single click.
                lastUpTime = System.currentTimeMillis()
                //按下时长区分：取消长按、完成长按、单击
                if (lastUpTime - lastDownTime in 401..899) {
                    isLongClickCancel = true
                    valueAnimator?.cancel()
                    pauseAnimator?.cancel()
                    reBackViewStatus()
                    onViewLongClickCancel?.onViewLongClickCancel(this)
                    return true
                }
                // Long enough that the long-press transition has already fired; its animation and
                // status are kept and no further callback is sent.
                if (lastUpTime - lastDownTime >= 900) {
                    isLongClickCancel = false
                    return true
                }

                // Exactly 400 ms matches none of the three ranges, so no callback is sent.
                if (lastUpTime - lastDownTime < 400) {
                    onViewOnceClick?.onViewOnceClick(this)
                }
            }
            else -> {

            }
        }
        return true
    }

    /**
     * Running goes back to default and status 3 goes back to complete; any other value, including
     * 4 and 5, is left as it is.
     */
    private fun reBackViewStatus() {
        when(viewStatus) {
            VIEW_STATUS_RUNNING -> {
                setViewStatusOnly(VIEW_STATUS_DEFAULT)
            }
            STATUS_RESUME -> {
                setViewStatusOnly(VIEW_STATUS_COMPLETE)
            }
        }
    }

    /**
     * Centers the bitmap using its own pixel size, without scaling, so a bitmap larger than the
     * view is clipped at the edges.
     */
    private fun drawCenterImage(canvas: Canvas?) {
        if (centerImage != null) {
            if (visibility == View.GONE) {
                return
            }
            val centerImageHeight = centerImage!!.height
            val centerImageWidth = centerImage!!.width

            val centerY = measuredHeight / 2
            val centerX = measuredWidth/2
            canvas?.drawBitmap(centerImage!!, centerX - centerImageWidth/2f, centerY - centerImageHeight/2f, Paint(Paint.ANTI_ALIAS_FLAG))
        }
    }

    /**
     * A new gradient is built on every draw from the top-left to the bottom-right corner, so color
     * changes made through setBgStartEndColor appear on the next invalidate.
     */
    private fun drawBg(canvas: Canvas?) {
        val bgColorStart = bgStartColor
        val bgColorEnd = bgEndColor
        // Uses the smaller side so the circle fits; a 200 by 120 view gives radius 60.
        val radius = Math.min(measuredHeight, measuredWidth) / 2
        val lg = LinearGradient(
            0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(),
            bgColorStart, bgColorEnd, Shader.TileMode.CLAMP
        )
        bgPaint.shader = lg
        // The value comes from an attribute read with getColor, so only 0 to 3 pick a shape; any
        // other value draws no background.
        when (defaultShape) {
            SHAPE_ROUND -> {
                canvas?.drawCircle(measuredWidth/2f, measuredHeight/2f, radius.toFloat(), bgPaint)

                //进度背景圆环
                if (progressOutOfEdge < radius) {
                    // The ring is drawn only while the inset is smaller than the radius; otherwise
                    // its radius would be zero or negative.
                    progressPaint.color = progressBgColor
                    canvas?.drawCircle(measuredWidth/2f, measuredHeight/2f,
                            radius - progressOutOfEdge.toFloat(), progressPaint)

                    progressPaint.color = firstColor
                    // Clamping writes back into progress, so out-of-range values set elsewhere are
                    // corrected on the first draw.
                    if (progress < 0) {
                        progress = 0
                    }
                    if (progress > 100) {
                        progress = 100
                    }
                    // Starts at 12 o'clock and sweeps clockwise; progress 25 sweeps 90 degrees to
                    // 3 o'clock. The arc's bounds are inset from the full view rect, so they match
                    // the ring only when the view is square.
                    canvas?.drawArc(progressOutOfEdge.toFloat(), progressOutOfEdge.toFloat(),
                            (measuredWidth - progressOutOfEdge).toFloat(), (measuredHeight - progressOutOfEdge).toFloat(),
                            -90f, (1f * progress / 100) * 360, false, progressPaint)
                }
            }
            SHAPE_OVAL -> {
                canvas?.drawOval(RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()), bgPaint)
            }
            SHAPE_RECTANGLE, SHAPE_SQUARE -> {
                canvas?.drawRect(Rect(0,0, measuredWidth, measuredHeight), bgPaint)
            }
        }
    }

    fun setProgressListener(onProgressListener: OnProgressListener) {
        this.onProgressListener = onProgressListener
    }

    fun setViewOnLongClickListener(onViewLongClick: OnViewLongClick?) {
        this.onViewLongClick = onViewLongClick
    }

    fun setOnViewOnceClick(onViewOnceClick: OnViewOnceClick?) {
        this.onViewOnceClick = onViewOnceClick
    }

    fun setOnViewLongClickCancel(onViewLongClickCancel: OnViewLongClickCancel?) {
        this.onViewLongClickCancel = onViewLongClickCancel
    }

    /**
     * Also resets the status to running and the progress to 0, not only the icon.
     */
    fun setImage(id: Int) {
        centerImage = BitmapFactory.decodeResource(resources, id)
        viewStatus = VIEW_STATUS_RUNNING
        progress = 0
        invalidate()
    }

    fun setBgStartEndColor(startColor: Int, endColor: Int) {
        bgStartColor = startColor
        bgEndColor = endColor
        invalidate()
    }

    /**
     * Swaps in the suspend icon and marks the view as running with an empty ring.
     */
    private fun changeStatusToPause() {
        centerImage = BitmapFactory.decodeResource(resources, R.mipmap.measure_suspend)
        viewStatus = VIEW_STATUS_RUNNING
        progress = 0
        invalidate()
    }

    private fun changePauseToStart() {
        centerImage = BitmapFactory.decodeResource(resources, R.mipmap.measure_start)
        viewStatus = VIEW_STATUS_DEFAULT
        progress = 0
        invalidate()
    }

    /**
     * Slides the view 240 px left over 500 ms while it fades in from fully transparent.
     */
    fun startToPauseAnimation() {
        changeStatusToPause()
        val mFirstAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, -240f)
        mFirstAnimator.duration = 500
        mFirstAnimator.start()

        val ofFloat = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
        ofFloat.duration = 500
        ofFloat.start()
    }

    fun pauseToStartAnimation() {
        changePauseToStart()
        val mFirstAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, -240f, 0f)
        mFirstAnimator.duration = 500
        mFirstAnimator.start()

        // Fades out and back in over the same 500 ms as the slide back to its resting place.
        val ofFloat = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f, 1f)
        ofFloat.duration = 500
        ofFloat.start()
    }

    /**
     * Slides the view 240 px right while fading it in; progress and status stay unchanged.
     */
    fun stopShowAnimation() {
        val ofFloat2 = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 240f)
        val ofFloat = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)

        ofFloat.duration = 500
        ofFloat.start()

        ofFloat2.duration = 500
        ofFloat2.start()
    }

    /**
     * Clears the ring first, then slides back from +240 px while fading to fully transparent.
     * Alpha stays at 0 until another animation raises it.
     */
    fun stopHideAnimation() {
        progress = 0
        invalidate()

        val ofFloat = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 240f, 0f)
        val ofFloat1 = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)

        ofFloat1.duration = 500
        ofFloat1.start()
        ofFloat.duration = 500
        ofFloat.start()
    }

    /**
     * Receives every animator frame with a whole percentage from 0 to 100 and the view that
     * produced it.
     */
    interface OnProgressListener {
        fun onProgress(progress: Int, progressView: ProgressView)
    }

    interface OnViewLongClick {
        fun onViewLongClick(view: ProgressView)
    }

    interface OnViewOnceClick {
        fun onViewOnceClick(view: ProgressView)
    }

    interface OnViewLongClickCancel {
        fun onViewLongClickCancel(view: ProgressView)
    }
}
