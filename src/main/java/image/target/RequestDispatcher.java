/*
 * Delivers a Coil ImageResult to a DrawableTarget: a success result passes its drawable to
 * onSuccess, and an error result passes its drawable to onError. DefaultFactory is the stock
 * Dispatcher.Factory; it holds no state, so all its instances compare equal and share one hash
 * code.
 */
package image.target;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/** A [Dispatcher] that dispatches to the [target]. */
public final class RequestDispatcher implements Dispatcher {

    public final DrawableTarget target;
    public final ImageResult request;

    public RequestDispatcher(DrawableTarget target, ImageResult request) {
        this.target = target;
        this.request = request;


    }

    @Override
    public void dispatch() {

        // Only success and error results reach the target; any other ImageResult subtype is dropped without a
        // callback.
        if (request instanceof SuccessResult) {
            target.onSuccess(((SuccessResult) request).getDrawable());
        } else if (request instanceof ErrorResult) {
            // In Coil the drawable of an error result is nullable, so onError can receive null
            // here.
            target.onError(request.getDrawable());
        }
    }


    public static final class DefaultFactory implements Dispatcher.Factory {
        @Override
        public Dispatcher create(DrawableTarget target, ImageResult request) {
            return new RequestDispatcher(target, request);
        }

        @Override
        public boolean equals(Object o) {
            // Equality goes by type alone, since two DefaultFactory instances behave the same.
            return o instanceof DefaultFactory;
        }

        @Override
        public int hashCode() {
            return DefaultFactory.class.hashCode();
        }
    }
}
