/*
 * Process-wide event bus: any caller posts an object, and subscribers filter the stream by class.
 * One serialized PublishProcessor is shared through a holder singleton that is created on the
 * first getDefault call, so subscribers see only events posted after they subscribe.
 */
package com.mx.calvafen.component;

import com.mx.calvafen.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized method made bus thread safe
        bus = PublishProcessor.create().toSerialized();
    }

    private static class RxBusHolder {
        private static final RxBus sInstance = new RxBus();
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        return bus.ofType(tClass);
    }

    /**
     * Applies RxUtil's scheduler transformer before subscribing; events keep arriving until the
     * caller disposes the returned Disposable.
     */
    public <T> Disposable toDefaultFlowable(Class<T> tClass, Consumer<T> onNext) {
        return bus.ofType(tClass).compose(RxUtil.rxSchedulerHelper()).subscribe(onNext);
    }
}
