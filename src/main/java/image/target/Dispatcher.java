/*
 * Defines a one-shot action that delivers an image result, plus a factory interface whose constant
 * default builds RequestDispatcher instances.
 */
package image.target;

import coil.request.ImageResult;

public interface Dispatcher {
    void dispatch();

    // Used for creating instances.
    public static interface Factory {


        Dispatcher create(DrawableTarget target, ImageResult request);

        public static final class Holder {
            public static final Holder INSTANCE= new Holder();
        }

        Holder holder = Holder.INSTANCE;

        Factory factory = new RequestDispatcher.DefaultFactory();
    }
}
