package app.main.member;

/** The member types the shop stores for a signed-in member (under com.login.member.typedef). */
public enum MemberType {
    Normal("Normal"),
    LocationVip("LocationVip");

    private final String name;

    MemberType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
