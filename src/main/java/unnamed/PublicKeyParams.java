package unnamed;

/**
 * A public key: the point Q = d.G.
 */
public class PublicKeyParams extends ECKeyParams
{
    private CurvePoint point;

    public PublicKeyParams(CurvePoint point, DomainParams domain)
    {
        super(false, domain);
        this.point = point;
    }

    public CurvePoint getPoint()
    {
        return point;
    }
}
