/*
 * Pairs a role name and password with publish and subscribe permissions, which it packs into and
 * unpacks from a four-bit mask.
 */
package com.jalritec.adapter.mtsdk;

import java.util.List;

public class Role {

    public String role;
    public String passwd;
    public List<Action> actions;
    public Permission publish;
    public Permission subscribe;

    /**
     * Leaves publish and subscribe null, so they must be assigned before getPermission or
     * setPermission is called.
     */
    public Role()
    {
    }

    public Role(String role, String passwd, long permission)
    {
        this.role = role;
        this.passwd = passwd;
        publish = new Permission();
        subscribe = new Permission();
        setPermission(permission);
    }

    /**
     * Bit 0 is subscribe audio, bit 1 subscribe video, bit 2 publish audio and bit 3 publish
     * video. All four set gives 0xf, and subscribe audio and video alone gives 3.
     */
    public long getPermission()
    {
        long permission = 0;
        if (subscribe.isAudio())
        {
            permission |= 1 << 0;
        }
        if (subscribe.isVideo())
        {
            permission |= 1 << 1;
        }
        if (publish.isAudio())
        {
            permission |= 1 << 2;
        }
        if (publish.isVideo())
        {
            permission |= 1 << 3;
        }
        return permission;
    }

    /**
     * Bits above 3 are ignored. Every flag is overwritten, so a mask of 0 clears all four.
     */
    public void setPermission(long permission)
    {
        subscribe.setAudio((permission & (1 << 0)) != 0);
        subscribe.setVideo((permission & (1 << 1)) != 0);
        publish.setAudio((permission & (1 << 2)) != 0);
        publish.setVideo((permission & (1 << 3)) != 0);
    }
}
