// Stand-in for the user messaging platform's request parameters builder.
package consent;

public final class ConsentParamsBuilder {
    public boolean underAgeOfConsent;
}
