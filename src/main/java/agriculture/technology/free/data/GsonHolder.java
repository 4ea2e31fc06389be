package agriculture.technology.free.data;

public class GsonHolder {

    /**
     * The enum constant, and so the field, is created once, on first access, under
     * class-initialization locking.
     */
    enum SingletonHolder {
        INSTANCE;
        a.b.b.e gson = new a.b.b.e();
    }

    public static a.b.b.e getGson() {
        return SingletonHolder.INSTANCE.gson;
    }

}
