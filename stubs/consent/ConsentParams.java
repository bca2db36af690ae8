// Stand-in for the user messaging platform's consent request parameters.
package consent;

public final class ConsentParams {
    public final boolean underAgeOfConsent;

    public ConsentParams(ConsentParamsBuilder builder) {
        underAgeOfConsent = builder.underAgeOfConsent;
    }
}
