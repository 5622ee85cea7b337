package unnamed;

/**
 * An AsymmetricKeyParams that also carries the DomainParams it was created with.
 */
public class ECKeyParams extends AsymmetricKeyParams {

    DomainParams context;

    protected ECKeyParams(boolean flag, final DomainParams ctx) {
        super(flag);
        context = ctx;
    }
}
