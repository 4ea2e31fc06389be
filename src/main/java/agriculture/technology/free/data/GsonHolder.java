/*
 * Lazily creates one shared Gson instance, thread-safely, through enum initialization.
 */
package agriculture.technology.free.data;

import com.google.gson.Gson;

public class GsonHolder {

    enum SingletonHolder {
        INSTANCE;
        Gson gson = new Gson();
    }

    public static Gson getGson() {
        return SingletonHolder.INSTANCE.gson;
    }

}
