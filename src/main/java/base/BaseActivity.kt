package base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponent
import app.di.AppComponent

/**
 * The debug tools' activity base (AuthActivity, RecognitionActivity): shows the given layout and,
 * before onCreate, fills the activity's injected fields from the app's activity component.
 */
open class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityComponent(AppComponent.from(this), this).inject(this)
        super.onCreate(savedInstanceState)
    }
}
