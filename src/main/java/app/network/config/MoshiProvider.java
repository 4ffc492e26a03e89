package app.network.config;

import com.example.englishapp.feature.core.utils.network.moshi.adapter.BigDecimalAdapter;
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel;

import app.achievement.TaskType;
import app.currency.Currency;
import app.event.EventChannel;
import app.exercise.ExerciseType;
import app.task.Severity;
import app.task.TaskStatus;
import plan2.PlanType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import s70.i0_2;
import s70.u_2;

import v40.b0_2;
import v40.f0_2;
import v40.p_2;
import v40.x_2;

public final class MoshiProvider implements q70.a_2 {
    /**
     * Builds the JSON setup: a labelled subtype adapter for GameResponseModel, the annotated
     * methods of BigDecimalAdapter, and one adapter per listed enum.
     */
    public static f0_2 buildMoshi() {
        ux.d_2<EventChannel> qualifier = NetworkQualifiers.eventChannel;
        f0_2.a_2 builder = new f0_2.a_2();
        Class labelType = Integer.TYPE;
        // The label type must be one ma.b_2.a accepts; otherwise the build fails at once.
        if (ma.b_2.a(labelType) == null) {
            throw new IllegalArgumentException((labelType.getSimpleName() + " is not a supported type").toString());
        }
        // 0x38 is 56, which has both the 8 and 16 bits set, so both lists always start as i0_2.c.
        List subTypes = (0x38 & 8) != 0 ? i0_2.c : null;
        List labels = (0x38 & 16) != 0 ? i0_2.c : null;
        // Label 1 is paired with RegisterData, which is added to the subtypes in the same
        // position.
        Integer valueLabel = 1;


        // The default label must not already be among the labels; if it is, the build fails with
        // the message below.
        if (!labels.contains(valueLabel)) {
            t70.b_2 subtypes = new t70.b_2();

            subtypes.addAll(subTypes);

            subtypes.add(GameResponseModel.RegisterData.class);

            u_2.a(subtypes);

            t70.b_2 labelSet = new t70.b_2();
            labelSet.addAll(labels);
            labelSet.add(valueLabel);
            u_2.a(labelSet);
            // Each b call pairs one more label with a subtype under the "rt" key; labels must be
            // distinct, and 10 is listed before 8 and 9.
            builder.b(new ma.c_2<>(GameResponseModel.class, labelType, "rt", subtypes, labelSet, 32).b(
                    2,
                    GameResponseModel.AnswerData.class).b(
                    3,
                    GameResponseModel.TrainingData.class).b(
                    4,
                    GameResponseModel.TrainingCaptchaData.class).b(
                    5,
                    GameResponseModel.TrainingCaptchaError.class).b(
                    6,
                    GameResponseModel.TrainingRestoreHearts.class).b(
                    7,
                    GameResponseModel.FailureData.class).b(
                    10,
                    GameResponseModel.WhyAmIWrongResponse.class).b(
                    8,
                    GameResponseModel.GrammarTestQuestionResponseModel.class).b(
                    9,
                    GameResponseModel.GrammarTestResultsResponseModel.class));
            BigDecimalAdapter adapter = BigDecimalAdapter.INSTANCE;

            // The instance is checked before the scan because the found methods are bound to it.
            if (adapter == null) {
                throw new IllegalArgumentException("adapter == null");
            } else {
                ArrayList<v40.a_2.b_2> toJsonAdapters = new ArrayList<>();
                ArrayList<v40.a_2.b_2> fromJsonAdapters = new ArrayList<>();
                Class<?> cls = BigDecimalAdapter.class;
                // Walks up the class hierarchy, so annotated methods declared in superclasses are
                // included too.
                while (cls != Object.class) {
                    for (Method declaredMethod : cls.getDeclaredMethods()) {

                        if (declaredMethod.isAnnotationPresent(v40.i0_2.class)) {
                            // Allows non-public annotated methods to be invoked.
                            declaredMethod.setAccessible(true);


                            Type genericReturnType = declaredMethod.getGenericReturnType();

                            Type[] genericParameterTypes = declaredMethod.getGenericParameterTypes();

                            Annotation[][] parameterAnnotations = declaredMethod.getParameterAnnotations();
                            v40.a_2.b_2 toJsonAdapter;
                            resolvedToJson:
                            {
                                // Writer form from the message below: b0_2 first, the value
                                // second, void return, and only delegates after.
                                if (genericParameterTypes.length >= 2 && genericParameterTypes[0] == b0_2.class && genericReturnType == Void.TYPE) {
                                    boolean onlyDelegates;
                                    // Index 2 skips the writer and the value.
                                    int i = 2;
                                    int length = genericParameterTypes.length;

                                    // The remaining parameters must all be delegate adapters
                                    while (true) {
                                        if (i >= length) {
                                            onlyDelegates = true;
                                            break;
                                        } else if (!(genericParameterTypes[i] instanceof ParameterizedType) || ((ParameterizedType) genericParameterTypes[i]).getRawType() != v40.u_2.class) {
                                            onlyDelegates = false;
                                            break;
                                        } else {
                                            i++;
                                        }
                                    }
                                    if (onlyDelegates) {
                                        // Qualifiers come from the value parameter, not the
                                        // method.
                                        Set qualifiers = x40.b_2.g(parameterAnnotations[1]);
                                        toJsonAdapter = new v40.b_2(genericParameterTypes[1], qualifiers, adapter, declaredMethod, genericParameterTypes.length);
                                        break resolvedToJson;
                                    }
                                }
                                // Any other signature must take exactly one parameter and return a
                                // value.
                                if (genericParameterTypes.length != 1 || genericReturnType == Void.TYPE) {
                                    throw new IllegalArgumentException(
                                            "Unexpected signature for " + declaredMethod +
                                                    ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n");
                                }

                                Set<Annotation> emptyQualifiers = x40.b_2.a;

                                Set methodQualifiers = x40.b_2.g(declaredMethod.getAnnotations());
                                Set parameterQualifiers = x40.b_2.g(parameterAnnotations[0]);
                                // Nullability is read from the single parameter's annotations.
                                boolean nullable = x40.b_2.e(parameterAnnotations[0]);
                                toJsonAdapter = new v40.c_2(
                                        genericParameterTypes[0],
                                        parameterQualifiers,
                                        adapter,
                                        declaredMethod,
                                        genericParameterTypes.length,
                                        nullable,
                                        genericParameterTypes,
                                        genericReturnType,
                                        parameterQualifiers,
                                        methodQualifiers);
                            }

                            // A second method matching an existing entry on a and b aborts the
                            // build, naming both methods.
                            v40.a_2.b_2 conflicting = v40.a_2.b(toJsonAdapters, toJsonAdapter.a, toJsonAdapter.b);
                            if (conflicting != null) {
                                throw new IllegalArgumentException(
                                        "Conflicting @ToJson methods:\n    " + conflicting.d + "\n    " + toJsonAdapter.d);
                            }

                            toJsonAdapters.add(toJsonAdapter);
                        }
                        if (declaredMethod.isAnnotationPresent(p_2.class)) {

                            declaredMethod.setAccessible(true);
                            Type genericReturnType = declaredMethod.getGenericReturnType();
                            Set<Annotation> emptyQualifiers = x40.b_2.a;
                            Set methodQualifiers = x40.b_2.g(declaredMethod.getAnnotations());
                            Type[] genericParameterTypes = declaredMethod.getGenericParameterTypes();
                            Annotation[][] parameterAnnotations = declaredMethod.getParameterAnnotations();
                            v40.a_2.b_2 fromJsonAdapter;
                            resolvedFromJson:
                            {
                                // Reader form: x_2 first, a non-void return, and only delegates
                                // after it.
                                if (genericParameterTypes.length >= 1 && genericParameterTypes[0] == x_2.class && genericReturnType != Void.TYPE) {
                                    boolean onlyDelegates;
                                    // Index 1 skips the reader.
                                    int i = 1;
                                    int length = genericParameterTypes.length;
                                    while (true) {
                                        if (i >= length) {
                                            onlyDelegates = true;
                                            break;
                                        } else if (!(genericParameterTypes[i] instanceof ParameterizedType) || ((ParameterizedType) genericParameterTypes[i]).getRawType() != v40.u_2.class) {
                                            onlyDelegates = false;
                                            break;
                                        } else {
                                            i++;
                                        }
                                    }
                                    if (onlyDelegates) {
                                        // The adapted type is the return type, qualified by the
                                        // method's annotations.
                                        fromJsonAdapter = new v40.d_2(genericReturnType, methodQualifiers, adapter, declaredMethod, genericParameterTypes.length);
                                        break resolvedFromJson;
                                    }
                                }
                                if (genericParameterTypes.length != 1 || genericReturnType == Void.TYPE) {
                                    throw new IllegalArgumentException(
                                            "Unexpected signature for " + declaredMethod +
                                                    ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n");
                                }
                                Set parameterQualifiers = x40.b_2.g(parameterAnnotations[0]);
                                boolean nullable = x40.b_2.e(parameterAnnotations[0]);
                                fromJsonAdapter = new v40.e_2(genericReturnType, methodQualifiers, adapter, declaredMethod, genericParameterTypes.length, nullable, genericParameterTypes, genericReturnType, parameterQualifiers, methodQualifiers);
                            }

                            // Duplicate read methods are rejected in the same way as duplicate
                            // write methods.
                            v40.a_2.b_2 conflicting = v40.a_2.b(fromJsonAdapters, fromJsonAdapter.a, fromJsonAdapter.b);
                            if (conflicting != null) {
                                throw new IllegalArgumentException(
                                        "Conflicting @FromJson methods:\n    " + conflicting.d + "\n    " + fromJsonAdapter.d);
                            }

                            fromJsonAdapters.add(fromJsonAdapter);
                        }
                    }
                    cls = cls.getSuperclass();
                }
                // An adapter class with no annotated methods at any level is rejected.
                if (toJsonAdapters.isEmpty() && fromJsonAdapters.isEmpty()) {
                    throw new IllegalArgumentException("Expected at least one @ToJson or @FromJson method on " + BigDecimalAdapter.class.getName());
                }

                builder.b(new v40.a_2(toJsonAdapters, fromJsonAdapters));
                builder.a(
                        Currency.class,
                        w40.a_2.g(
                                Currency.class).h());
                builder.a(
                        TaskType.class,
                        w40.a_2.g(
                                TaskType.class).h());
                builder.a(
                        TaskStatus.class,
                        w40.a_2.g(
                                TaskStatus.class).h());
                builder.a(
                        ExerciseType.class,
                        w40.a_2.g(
                                ExerciseType.class).h());
                builder.a(
                        Severity.class,
                        w40.a_2.g(
                                Severity.class).h());
                // Only PlanType also applies d() to its enum adapter.
                builder.a(PlanType.class, w40.a_2.g(
                        PlanType.class).h().d());
                builder.b(new y40.b_2());
                return new f0_2(builder);
            }
        } else {
            // Reached only when label 1 is already in the label list.
            String message = "The value label must be unique".toString();
            throw new IllegalArgumentException(message);
        }
    }
}
