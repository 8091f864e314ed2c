package com.drarevel.school.modal;

/**
 * The transport students of one route.
 */
public class TransportRouteStudentsName extends DataModal<TransportStudent> {
}
