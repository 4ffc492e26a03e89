package app.network.config;

import com.example.englishapp.feature.core.utils.network.moshi.adapter.BigDecimalAdapter;
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import app.achievement.TaskType;
import app.exercise.ExerciseType;
import status.TaskStatus;
import currency.Currency;
import plan2.PlanType;
import severity.Severity;

public final class MoshiProvider {
    /**
     * Builds the JSON setup: a labelled subtype adapter for GameResponseModel, the annotated
     * methods of BigDecimalAdapter, one adapter per listed enum, then the reflective Kotlin
     * adapter for classes without a generated one.
     */
    public static Moshi buildMoshi() {
        return new Moshi.Builder()
                // Each label pairs one subtype under the "rt" key; labels must be distinct.
                .add(LabelJsonAdapterFactory.of(GameResponseModel.class, "rt")
                        .withSubtype(1, GameResponseModel.RegisterData.class)
                        .withSubtype(2, GameResponseModel.AnswerData.class)
                        .withSubtype(3, GameResponseModel.TrainingData.class)
                        .withSubtype(4, GameResponseModel.TrainingCaptchaData.class)
                        .withSubtype(5, GameResponseModel.TrainingCaptchaError.class)
                        .withSubtype(6, GameResponseModel.TrainingRestoreHearts.class)
                        .withSubtype(7, GameResponseModel.FailureData.class)
                        .withSubtype(10, GameResponseModel.WhyAmIWrongResponse.class)
                        .withSubtype(8, GameResponseModel.GrammarTestQuestionResponseModel.class)
                        .withSubtype(9, GameResponseModel.GrammarTestResultsResponseModel.class))
                .add(BigDecimalAdapter.INSTANCE)
                .add(Currency.class, EnumJsonAdapter.create(Currency.class).nullSafe())
                .add(TaskType.class, EnumJsonAdapter.create(TaskType.class).nullSafe())
                .add(TaskStatus.class, EnumJsonAdapter.create(TaskStatus.class).nullSafe())
                .add(ExerciseType.class, EnumJsonAdapter.create(ExerciseType.class).nullSafe())
                .add(Severity.class, EnumJsonAdapter.create(Severity.class).nullSafe())
                // Only PlanType reads an unknown value as null instead of failing.
                .add(PlanType.class, EnumJsonAdapter.create(PlanType.class).withUnknownFallback(null).nullSafe())
                .add(new KotlinJsonAdapterFactory())
                .build();
    }
}
