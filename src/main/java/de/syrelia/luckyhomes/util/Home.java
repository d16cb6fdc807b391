package de.syrelia.luckyhomes.util;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * A player's home. SaveManager and LoadManager write and read its fields with Gson, so the place is
 * kept in plain fields and not as a Location.
 */
public class Home {

    public String owner;        //The owner's UUID as a string
    public String ownerName;
    public String name;
    public Visibility vis;
    private String world;
    private double x, y, z;
    private float yaw, pitch;

    /**
     * A home where owner stands.
     */
    public Home(Player owner, String name, Visibility v) {
        this.owner = owner.getUniqueId().toString();
        this.ownerName = owner.getName();
        this.name = name;
        this.vis = v;
        Location l = owner.getLocation();
        world = l.getWorld().getName();
        x = l.getX();
        y = l.getY();
        z = l.getZ();
        yaw = l.getYaw();
        pitch = l.getPitch();
    }

    public Location getLocation() {
        return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
    }
}
