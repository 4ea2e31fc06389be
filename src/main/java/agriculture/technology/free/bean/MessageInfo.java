package agriculture.technology.free.bean;

/**
 * An item of the info tab: a name, a drawable and the page it opens.
 */
public class MessageInfo {
    public String name;
    public int imageIndex;
    public String url;

    public MessageInfo(String name, int imageIndex, String url) {
        this.name = name;
        this.imageIndex = imageIndex;
        this.url = url;
    }
}
