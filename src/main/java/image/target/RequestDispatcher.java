package image.target;

import coil.request.e_2;
import coil.request.h_2;
import coil.request.o_2;

/** A [Dispatcher] that dispatches to the [target]. */
public final class RequestDispatcher implements Dispatcher {

    public final DrawableTarget target;
    public final h_2 request;

    public RequestDispatcher(DrawableTarget target, h_2 request) {
        this.target = target;
        this.request = request;


    }

    @Override
    public void dispatch() {

        // Only o_2 and e_2 requests reach the target; any other h_2 subtype is dropped without a
        // callback.
        if (request instanceof o_2) {
            target.onSuccess(((o_2) request).a());
        } else if (request instanceof e_2) {
            target.onError(request.a());
        }
    }


    /**
     * Stateless, so every instance is equal and hashes alike.
     */
    public static final class DefaultFactory implements Dispatcher.Factory {
        @Override
        public Dispatcher create(DrawableTarget target, h_2 request) {
            return new RequestDispatcher(target, request);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof DefaultFactory;
        }

        @Override
        public int hashCode() {
            return DefaultFactory.class.hashCode();
        }
    }
}
