package unnamed;

/**
 * An AsymmetricKeyParams that also carries the DomainParams it was created with.
 */
public class ECKeyParams extends AsymmetricKeyParams {

    DomainParams domain;

    protected ECKeyParams(boolean isPrivate, final DomainParams domain) {
        super(isPrivate);
        this.domain = domain;
    }
}
