/*
 * Empty base class that makes every model extending it Serializable.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, each class's id is computed from its shape, so adding or
 * removing fields stops previously serialized objects from being read back.
 */
public class LYHCommunicationModel implements Serializable
{
}
