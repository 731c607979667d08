/*
 * Stand-in for CameraX (androidx.camera:camera-core), which no registry here serves: what a camera is bound to.
 */
package androidx.camera.core

abstract class UseCase
