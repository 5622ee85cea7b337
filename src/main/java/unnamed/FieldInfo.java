package unnamed;

/**
 * Plain holder of a field's name, count and index, with no checks on the values.
 */
public class FieldInfo
{
    private String name;

    private int count;

    private int index;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }
}
