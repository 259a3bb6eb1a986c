package app.provider;

/**
 * A collaborator the login settings (LoginComponentConfig) carry for the login screens.
 */
public interface DomainTypeProvider {
}
