/*
 * Runs one event-add step for an EventWorker against its SQLiteEventStore. While the store's
 * database is not open, the payload is only queued in the store's pendingEvents. Once it is open,
 * queued events are written first and then this payload. The queueing and the store's own flush
 * lock the same store object.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.appodeal.ads.services.stack_analytics.event_service.EventWorker$add$1", f = "EventWorker.kt", l = {}, m = "invokeSuspend")
public final class EventAddLambda extends SuspendLambda implements Function1 {
    public final EventWorker this$0;
    public final EventPayload $payload;

    public EventAddLambda(EventWorker eventWorker, EventPayload eventPayload, Continuation<? super EventAddLambda> continuation) {
        // Arity 1 means the only argument is the continuation itself.
        super(1, (Continuation) continuation);
        this.this$0 = eventWorker;
        this.$payload = eventPayload;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation2) {
        // Each run gets a new instance that carries the same worker and payload.
        return (Continuation<Unit>) (Continuation) new EventAddLambda(this.this$0, this.$payload, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object continuation2) {
        // Builds a fresh instance through create and runs its body with Unit as the resumed value.
        return ((EventAddLambda) (Object) create((Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed result.
        ResultKt.throwOnFailure(obj);
        SQLiteEventStore store = this.this$0.store;
        EventPayload eventPayload = this.$payload;
        if (!store.isDatabaseOpen()) {
            // keep the event until the database has been opened
            synchronized (store) {
                store.pendingEvents.add(eventPayload);
            }
        } else {
            // Flushing before the insert keeps earlier buffered events ahead of this one in the
            // table's insertion order.
            store.flushPendingEvents();
            store.insert(eventPayload);
        }
        return Unit.INSTANCE;
    }
}
