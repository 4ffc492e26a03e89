package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.englishapp.view.customview.TrainingCollageView;

/**
 * A view binding class for the training collage layout.
 * This class provides access to the two collage views
 * defined in the layout file via view binding.
 */
public final class TrainingCollageBinding implements ViewBinding {

    // The first collage view, which is also the root of the layout.
    @NonNull
    public final TrainingCollageView leftCollage;

    // The second collage view in the training collage layout.
    @NonNull
    public final TrainingCollageView rightCollage;

    /**
     * Both arguments have the same type, and the first one also becomes the root. Swapping them
     * compiles but changes which view getRoot returns.
     */
    public TrainingCollageBinding(
            @NonNull TrainingCollageView leftCollage,
            @NonNull TrainingCollageView rightCollage
    ) {
        // There is no separate root field; leftCollage doubles as the layout root.
        this.leftCollage = leftCollage;
        this.rightCollage = rightCollage;
    }

    // The root view of the layout, which is the left collage view.
    @NonNull
    @Override
    public final View getRoot() {
        return leftCollage;
    }
}
