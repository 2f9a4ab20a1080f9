package io.agora.fpa.proxy;

/**
 * Diagnosis information of a service instance, created by native code.
 */
public class FpaProxyServiceDiagnosisInfo {
}
