package org.bukkit.command;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public abstract class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
