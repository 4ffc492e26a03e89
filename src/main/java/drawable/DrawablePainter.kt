package drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.LayoutDirection
import e1.i
import f1.b_2
import f1.z_2
import h1.f_2
import i1.c_2
import o2.m_2
import p0.o2_2
import p0.s1_2
import p0.y2_2
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable
) : c_2(), o2_2 {

    val invalidateCount: s1_2<Int> = y2_2.c(0)

    val intrinsicSize: s1_2<i> = y2_2.c(i(drawable.sizeOf()))

    val callbackHolder by lazy { DrawableCallback(this) }

    init {
        // A negative intrinsic size means none. Such drawables get bounds only when drawn.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun h(): Long = intrinsicSize.value.a

    override fun i(scope: f_2) {
        val canvas = scope.H0().a()
        // 读取计数，使绘制在 Drawable 刷新时重新执行
        invalidateCount.value
        // Bounds are reset from scope.b() on every pass, rounded to whole pixels.
        drawable.setBounds(0, 0, i.e(scope.b()).roundToInt(), i.c(scope.b()).roundToInt())
        // j() sits in finally so it always pairs with r(), even if draw throws.
        try {
            canvas.r()
            drawable.draw((canvas as b_2).a)
        } finally {
            canvas.j()
        }
    }

    override fun a(alpha: Float): Boolean {
        // Maps 0..1 to 0..255, clamping anything outside. For example, 0.5 gives 127.5, which
        // rounds to 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun e(colorFilter: z_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: m_2) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> LayoutDirection.LTR
                1 -> LayoutDirection.RTL
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    override fun b() {
        // The callback exists only between b() and d(), so invalidations and scheduling happen
        // only then.
        drawable.callback = callbackHolder
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun c() {
        d()
    }

    override fun d() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }
}
