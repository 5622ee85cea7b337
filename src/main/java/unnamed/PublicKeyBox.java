package unnamed;

/**
 * A public key: the point Q = d.G.
 */
public class PublicKeyBox extends ContextHolder implements TransferPart
{
    private CipherKey point;

    public PublicKeyBox(CipherKey point, Session session)
    {
        super(false, session);
        this.point = point;
    }

    public CipherKey getPoint()
    {
        return point;
    }
}
