/*
 * Click listener whose type code, set at construction, decides how owner and payload are read.
 * Type 0 sends an adapter item and its title text to a two-argument callback. Type 1 passes a
 * shape frame's text to the training host. Any other value reports a word's audio and target word
 * to a card adapter's click listener.
 */
package app.listeners;

import android.view.View;

import app.binding.ShapeImageFrameBinding;
import app.binding.TwoTextListBinding;
import app.training.view.TrainViewCallback;
import app.training.view.TrainingWordFragment;
import app.wordset.training.CydeLixFragment;

import cards.WordCardAdapter;

import com.example.englishapp.model.data.words.Word;

import app.support.functional.n_2;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The receiver of the click result; the class it is cast to depends on type.
     */
    public final Object owner;
    public final Object payload;

    public ItemClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                Function2 function2 = (Function2) this.owner;
                o30.a_2 this_adapterDelegateViewBinding = (o30.a_2) this.payload;
                n_2.f(function2, "$onClickListener");
                n_2.f(this_adapterDelegateViewBinding, "$this_adapterDelegateViewBinding");
                // The title is read from the binding's view when the click happens, not when the
                // listener was created.
                function2.invoke(this_adapterDelegateViewBinding.c(), ((TwoTextListBinding) this_adapterDelegateViewBinding.c).itemTitle.getText().toString());
                return;
            case 1:
                TrainingWordFragment trainingWordFragment = (TrainingWordFragment) this.owner;
                ShapeImageFrameBinding shapeImageFrameBinding = (ShapeImageFrameBinding) this.payload;
                CydeLixFragment.Companion companion = CydeLixFragment.Companion;
                n_2.f(trainingWordFragment, "$this_with");
                n_2.f(shapeImageFrameBinding, "$this_with$1");
                TrainViewCallback trainingHost = trainingWordFragment.getTrainingHost();
                // A fragment with no training host ignores the click.
                if (trainingHost != null) {
                    trainingHost.onWordSpoken(shapeImageFrameBinding.textView.getText().toString());
                    return;
                }
                return;
            default:
                WordCardAdapter wordCardAdapter = (WordCardAdapter) this.owner;
                Word word = (Word) this.payload;
                n_2.f(wordCardAdapter, "this$0");
                n_2.f(word, "$word");
                String str = word.audio;
                // A null audio or target word becomes an empty string, so onWordClick always
                // receives non-null arguments. For example, a word with no audio yields ("",
                // targetWord).
                if (str == null) {
                    str = "";
                }
                String str2 = word.targetWord;
                if (str2 == null) {
                    str2 = "";
                }
                wordCardAdapter.clickListener.onWordClick(str, str2);
                return;
        }
    }
}
