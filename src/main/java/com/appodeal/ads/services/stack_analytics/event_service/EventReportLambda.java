/*
 * Suspend block with one argument, its continuation, whose body does no work beyond checking the
 * value it is resumed with. It then returns Unit.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.appodeal.ads.services.stack_analytics.event_service.EventWorker$report$1", f = "EventWorker.kt", l = {}, m = "invokeSuspend")
public final class EventReportLambda extends SuspendLambda implements Function1<Object, Object> {

    public EventReportLambda(Continuation<? super EventReportLambda> continuation) {
        // Arity 1 matches Function1: the continuation is the only argument invoke receives.
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Nothing is captured, so the new instance carries only the continuation.
        return (Continuation<Unit>) (Continuation) new EventReportLambda((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation2) {
        // Goes through create for a fresh instance, then runs its body with Unit.
        return ((EventReportLambda) (Object) create((Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown; otherwise nothing else happens.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
