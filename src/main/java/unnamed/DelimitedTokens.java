package unnamed;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/*
 * Splits a string into tokens separated by any of the given delimiter characters.
 */
public class DelimitedTokens  implements Enumeration
{

    private String delimiters;

    /** whether another token is available */
    private boolean hasMore;

    private char[] chars;

    private String text;

    private int position;

    /**
     * Runs of delimiters count as one separator, and empty tokens are never returned. For example,
     * "a,,b" with "," gives "a" then "b".
     */
    public DelimitedTokens(String aString, String delimeters)
    {
        setSource(aString, delimeters);
    }

    public void setSource(String source, String delimeters)
    {
        text = source;
        delimiters = delimeters;
        position = 0;

        // A null source throws NullPointerException here.
        chars = source.toCharArray();

        advance(text, chars, delimiters); // forward to the first legal position
    }

    /**
     * advances past any delimters
     */
    protected void advance(String text, char[] chars, String delimiters)
    {
        while(position < chars.length)
        {
            // Each character is checked on its own against the delimiter set, not the delimiter
            // string as a whole.
            if (delimiters.indexOf(chars[position])==-1) // no match
            {
                hasMore = true;
                return;
            }
            position++;
        }
        hasMore = false;
    }

    public boolean hasMoreTokens()
    {
        return hasMore;
    }

    public String nextToken()
    {
        if (!hasMore)
            throw new NoSuchElementException();

        // move the forward pointer to the next delimieter
        int end = position+1;
        // The scan starts at position + 1 because advance has already left position on a
        // non-delimiter.
        int length = chars.length;
        while(end < length)
        {
            if (delimiters.indexOf(chars[end])!=-1) break; // match
            end++;
        }

        String token;
        // No delimiter was found, so the token runs to the end of the text.
        if (end >= length)
        {
            token = text.substring(position);
            position = end++;
            advance(text, chars, delimiters); // find the next legal token
        }
        else
        {
            token = text.substring(position, end);
            // position is left on the delimiter, and advance then steps past it and any that
            // follow.
            position = end++;
            advance(text, chars, delimiters); // find the next legal token
        }

        return token;
    }

    public boolean hasMoreElements()
    {
        return hasMoreTokens();
    }

    public Object nextElement()
    {
        return nextToken();
    }
}
