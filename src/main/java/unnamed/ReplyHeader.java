package unnamed;

/**
 * Plain holder of a reply's name, error code and type marker, with no checks on the values.
 */
public class ReplyHeader
{
    private String name;

    private int code;

    private int marker;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public int getMarker()
    {
        return marker;
    }

    public void setMarker(int marker)
    {
        this.marker = marker;
    }
}
