package app.game;

/**
 * Kinematics steps for the moving actors. Callers step the position first, with the old velocity,
 * then the velocity.
 */
public class SaveData {
    public float advancePosition(float p, float v, float a, float dt) { return p + v * dt + 0.5f * a * dt * dt; }
    public float advanceVelocity(float v, float a, float dt) { return v + a * dt; }

    // The same two steps under the names other callers use.
    public float updatePosition(float p, float v, float a, float dt) { return advancePosition(p, v, a, dt); }
    public float updateVelocity(float v, float a, float dt) { return advanceVelocity(v, a, dt); }
    public float integratePosition(float p, float v, float a, float dt) { return advancePosition(p, v, a, dt); }
    public float integrateVelocity(float v, float a, float dt) { return advanceVelocity(v, a, dt); }
    public float nextPosition(float p, float v, float a, float dt) { return advancePosition(p, v, a, dt); }
    public float nextVelocity(float v, float a, float dt) { return advanceVelocity(v, a, dt); }
}
